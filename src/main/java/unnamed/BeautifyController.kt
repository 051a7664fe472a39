package unnamed

/**
 * The camera's beauty filter: its settings, one set for the app.
 */
object BeautifyController {
    val settings by lazy { BeautifySettings() }
}
