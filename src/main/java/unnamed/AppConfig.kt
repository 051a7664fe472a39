/*
 * Holds app-wide settings in one singleton that other code reads and overwrites at runtime. It
 * covers the HTTP library and timeout, the environment selection, API host lists, session
 * credentials, gateway and service URLs, resource prefixes, domain suffixes and log paths. Only
 * the three ENV_ constants and stageApiHosts are fixed; every other field is a var with a default.
 */
package unnamed

object AppConfig {
    // 当前http库名称
    var httpLibrary = "okhttp"
    var requestTimeout = 10
    // 当前IM名称
    var imAppName = "PPIM"
    var imTag = "PPIM"

    // 服务器
    const val ENV_STAGE = "stage"
    const val ENV_DEV = "dev"
    const val ENV_PRODUCT = "product"
    /**
     * The list is mutable and the var itself can be replaced. Stage hosts are kept in the separate
     * stageApiHosts list.
     */
    var apiHosts: ArrayList<String> = arrayListOf(
        "https://api.bravo.example/" ,
        "https://api.charlie.example/" ,
        "https://api.delta.example/",
    )
    val stageApiHosts: ArrayList<String> = arrayListOf(
        "https://stageapi.charlie.example/",
    )
    var authToken = ""
    var sessionId = ""

    var accessKey = ""
    // 当前环境
    var currentEnv = ENV_PRODUCT

    var h5BaseUrl = "https://h5.alpha.example"


    var appId = "YOUR_APP_ID"
    /**
     * The middle host label comes from StringDecoder.decode, evaluated once when AppConfig is
     * first initialized. stageGatewayUrl reuses the same decoded part but ends with a slash, and
     * this URL does not.
     */
    var gatewayUrl = "https://securegw.${StringDecoder.decode(StringDecoder.key,"k")}.in"
    /**
     * 获取h5服务相关接口请求地址
     */
    var h5ServerUrl = "https://awsbj-game2u.lima.example/aig-pepper-h5"
    /**
     * 获取服务器相关接口请求地址
     */
    var serverUrl = "https://awsbj-game2u.lima.example/aig-pepper"
    // stage相关接口
    var stageGatewayUrl = "https://securegw-stage.${StringDecoder.decode(StringDecoder.key,"k")}.in/"

    /**
     * These service URLs start empty, so anything reading them must cope with an empty value until
     * runtime code assigns them.
     */
    var liveUrl = ""
    var chatUrl = ""
    var imUrl = ""
    var pushUrl = ""
    var uploadUrl = ""
    var shareUrl = ""
    var callUrl = ""
    var giftUrl = ""
    var rankUrl = ""
    var reportUrl = ""
    var logUrl = ""
    var webUrl = ""
    var feedbackUrl = ""
    var agreementUrl = ""
    var privacyUrl = ""
    var helpUrl = ""
    var inviteUrl = ""
    var activityUrl = ""
    var supportUrl = ""
    /**
     * 资源相关
     */
    var cdnPrefix = "p-cdn."
    var streamPrefix = "wsflv."

    var domainSuffixes = arrayOf(
        "alpha.example",
        "bravo.example",
        "echo.example",
        "foxtrot.example",
        "golf.example",
        "hotel.example",
        "india.example",
        "juliet.example",
        "kilo.example"
    )
    var channelName = ""

    // 日志目录（以分隔符结尾），未设置时为 null
    var appLogRoot: String? = null
    var zegoLogRoot: String? = null
    // 启动日志文件，空则不上传
    var lamourPath = ""

    /**
     * Null is distinct from an empty list here, and callers must null-check before use.
     */
    var recentItems:ArrayList<String>? = null

}
