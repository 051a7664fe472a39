package unnamed

/** The request code of the latest chat notification's intent; each notification takes the next. */
object NotificationCounter {
    var notificationId = 0
}
