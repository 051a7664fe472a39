/*
 * Robolectric tests of LocationUtils.requestLocation run against the shadowed LocationManager,
 * using a recorder that logs which callback fired and keeps the location it received. A GPS fix
 * that is already known is expected to be reported once and written to MMKV as text. With GPS off,
 * the caller hears only that, even though the network provider is on.
 */
package unnamed

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.jalberex.video.chat.business.login.vo.LocationData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationUtilsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val locationManager get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Logs each callback as a short label in call order, so a test can assert that exactly one
     * callback fired and which one it was.
     */
    private class Recorder : LocationUtils.LocationCallback {
        val events = ArrayList<String>()
        var result: LocationData? = null
        override fun onLocationResult(result: LocationData) { this.result = result; events += "result" }
        override fun onGpsDisabled() { events += "gps off" }
        override fun onNoProviders() { events += "no providers" }
        override fun onUnknown() { events += "unknown" }
    }

    @Test
    fun theLastGpsFixIsReportedAndKeptForTheAccount() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.85
            longitude = 2.35
        })
        val recorder = Recorder()
        LocationUtils.requestLocation(app, recorder)
        assertEquals(listOf("result"), recorder.events)
        assertEquals(48.85, recorder.result!!.latitude, 0.0)
        // The coordinates are stored as strings under latitude and longitude, so the value 48.85
        // reads back as the text 48.85.
        assertEquals("48.85", "latitude".getMmkvValue(""))
        assertEquals("2.35", "longitude".getMmkvValue(""))
    }

    @Test
    fun withGpsOffNoLocationIsAsked() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // The network provider is on so that the gps off answer cannot come from having no
        // providers at all.
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        val recorder = Recorder()
        LocationUtils.requestLocation(app, recorder)
        assertEquals(listOf("gps off"), recorder.events)
    }
}
