package unnamed

/**
 * The base URL of the app's REST API: the system property `api.base.url` when set (tests and the
 * start command point it at the local server), else the first of [AppConfig.apiHosts].
 */
object ApiHosts {
    const val BASE_URL_PROPERTY = "api.base.url"

    @JvmStatic
    fun baseUrl(): String = System.getProperty(BASE_URL_PROPERTY) ?: AppConfig.apiHosts.first()
}
