/*
 * Reads the device's last known position, reverse-geocodes it into a LocationData and reports it
 * through a callback. requestLocation stops early through onGpsDisabled or onNoProviders.
 * Otherwise it fills in the coordinates, lets fillAddress add the address fields, and calls
 * onLocationResult. The result keeps its defaults when no provider has a cached fix or an
 * exception occurs.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.util.Log
import com.cig.log.PPLog
import com.jalberex.video.chat.business.login.vo.LocationData
import java.io.IOException
import java.util.Locale

object LocationUtils {

    var TAG = "LocationUtils"

    @SuppressLint("MissingPermission")
    fun requestLocation(context: Context, resultListener: LocationCallback) {
        val appContext = context.applicationContext
        val result = LocationData()
        try {
            val locationManager = appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val isGpsOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val isNetOpen = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            val isOtherOpen = locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)
            PPLog.i(TAG, "Provider isGpsOpen:$isGpsOpen, isNetOpen:$isNetOpen, isOtherOpen:$isOtherOpen")
            // Only GPS is checked, so the method stops when GPS is off even if the network or
            // passive providers are on.
            if (!(isGpsOpen)) {
                resultListener.onGpsDisabled()
                return
            }

            // Lists only enabled providers. No new fix is requested, and only cached positions are
            // read.
            val providerList: List<String> = locationManager.getProviders(true)
            Log.i(TAG, "providerList:$providerList")
            if (providerList.isEmpty()) {
                resultListener.onNoProviders()
                return
            }
            var location: Location? = null
            // Takes the first provider in list order that has a cached location. For example, a
            // null GPS fix followed by a network fix uses the network one.
            for (provider in providerList) {
                location = locationManager.getLastKnownLocation(provider)
                PPLog.i(TAG, "location:$location, provider:$provider")
                if (location != null) {
                    break
                }
            }

            if (null != location) {
                result.longitude = location.longitude
                result.latitude = location.latitude
                fillAddress(appContext, result)
            }
            resultListener.onLocationResult(result)
        } catch (e: Exception) {
            PPLog.e(TAG, "获取GPS信息出错：${Log.getStackTraceString(e)}")
            resultListener.onLocationResult(result)
        }
    }


    interface LocationCallback {
        fun onLocationResult(result: LocationData)
        fun onGpsDisabled()
        fun onNoProviders()
        fun onUnknown()
    }

    /**
     * Saves the coordinates to the session only when both are non-zero. It then asks the geocoder
     * for at most one address in Chinese and copies its fields, replacing missing ones with empty
     * strings.
     */
    fun fillAddress(context: Context, result: LocationData) {
        try {
            if (result.longitude != 0.0 && result.latitude != 0.0) {
                    AccountSession.saveLocation(result.latitude, result.longitude)
                }
            val geoCoder: Geocoder = Geocoder(context, Locale.CHINESE)
            val addressList: List<Address>? = geoCoder.getFromLocation(
                result.latitude,
                result.longitude,
                1
            )

            PPLog.i(TAG, "addressList:$addressList")
            if (!addressList.isNullOrEmpty()) {
                val address: Address = addressList[0]
                result.countryName = address.countryName ?: ""
                result.adminArea = address.adminArea ?: ""
                result.locality = address.locality ?: ""
                result.featureName = address.featureName ?: ""
                result.countryCode = address.countryCode ?: ""
                result.thoroughfare = address.thoroughfare ?: ""
                result.subLocality = address.subLocality ?: ""
            }
        } catch (e: IOException) {
            PPLog.e(TAG, "获取地址信息出错：${Log.getStackTraceString(e)}")
        }
    }

}
