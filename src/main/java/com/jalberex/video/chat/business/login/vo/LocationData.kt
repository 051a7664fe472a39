package com.jalberex.video.chat.business.login.vo

/** Where the device is: its coordinates and the address found for them ("" where none). */
class LocationData {
    var longitude = 0.0
    var latitude = 0.0
    var countryName = ""
    var adminArea = ""
    var locality = ""
    var featureName = ""
    var countryCode = ""
    var thoroughfare = ""
    var subLocality = ""
}
