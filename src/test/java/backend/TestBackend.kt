package backend

import unnamed.ApiHosts

/**
 * The stand-in backend the tests of one run share: the app's HTTP client keeps the base URL it saw
 * first, so every test talks to this one server.
 */
object TestBackend {
    val server: BackendServer by lazy {
        BackendServer.start().also { System.setProperty(ApiHosts.BASE_URL_PROPERTY, it.baseUrl) }
    }
}
