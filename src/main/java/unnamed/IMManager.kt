/*
 * Runs the IM session: initIM decides whether a token is needed, loginIM fetches it over Retrofit,
 * and a non-null response goes to startImService, which builds an IMProfile from the token and
 * device details and initializes IMServiceProxy. State is shared through ImSettings
 * (loginInProgress, imEnabled, imProfile) and the companion fields, and logoutIM resets both.
 * updateLocateVersion and pullUserMsg compare server versions with the stored ones and send pull
 * requests through sendPullRequest. One instance is handed out by createInstance.
 */
package unnamed

import android.content.Context
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.aig.cloud.im.proto.AigIMMessage
import com.aig.cloud.im.proto.AigIMOffLine
import com.aig.pepper.proto.UserTokenGet
import com.cig.log.PPLog
import com.jalberex.video.chat.BMApplication
import com.quavalin.ppim.remote.IMProfile
import com.quavalin.ppim.remote.IMServiceProxy
import com.quavalin.ppim.remote.MessageTask
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IMManager {

    /**
     * Created lazily and then reused, so startImService and setForeground pass the same listener
     * and handler objects to the proxy.
     */
    private var connectionListener: ImConnectionListener? = null

    private var messageHandler: ImMessageHandler? = null


    private var loginService: UserTokenApi? = null

    /**
     * Last token response; null until a fetch succeeds, and reset to null by logoutIM.
     */
    var authResponse: UserTokenGet.Res? = null

    /**
     * 初始化IM
     */
    fun initIM(context: Context?, autoLogin: Boolean) {
        PPLog.d(AppConfig.imAppName, "init")
        val imServiceIsRunning = ResourceProvider.hasRunningService(
            BMApplication.appContext()!!,
            "com.quavalin.ppim.service.IMServiceNative"
        )
        PPLog.i("imServiceIsRunning $imServiceIsRunning")
        // Returns early only when a token request was made and the native service is still
        // running; if the service has stopped, the code goes on and logs in again.
        if (imAuthRequested && imServiceIsRunning) {
            PPLog.d(AppConfig.imTag, "imPresenceAuthRequest:$imAuthRequested")
            return
        }
        // With no token, autoLogin true only marks loginInProgress and fetches nothing, while
        // autoLogin false sets both flags and fetches at once; with a stored token, loginIM runs
        // whatever autoLogin is.
        if (null == authResponse) {
            PPLog.d(AppConfig.imTag, "userLogin:$authResponse")
            ImSettings.loginInProgress = autoLogin
            if (!autoLogin) {
                imAuthRequested = true
                ImSettings.loginInProgress = true
                loginIM(context)
            }
        } else {
            loginIM(context)
        }
    }


    /**
     * 强制登出IM
     */
    fun logoutIM() {
        // Everything is cleared before the proxy logs out, so the next initIM must fetch a new
        // token.
        authResponse = null
        imAuthRequested = false

        ImSettings.imEnabled = false
        ImSettings.loginInProgress = false
        ImSettings.imProfile = null
        IMServiceProxy.getInstance().logout()
    }

    fun loginIM(context: Context?) {
        PPLog.d(AppConfig.imAppName, "loginIM")
        try {
            if (null == loginService) {
                loginService = HttpClientHolder.retrofit().create(UserTokenApi::class.java)
            }
            // The call is asynchronous: loginIM returns before authResponse is set, and the
            // callbacks update the flags later.
            loginService!!.fetchToken(
                UserTokenGet.Req.newBuilder().setUid(AccountSession.uid())
                    .setPassword(AccountSession.password()).build()
            ).enqueue(object : Callback<UserTokenGet.Res?> {
                override fun onFailure(call: Call<UserTokenGet.Res?>, t: Throwable) {
                    Logger.error("error:", t.message, AppConfig.imAppName)
                    // Clearing both flags lets a later tryInit or initIM try again.
                    imAuthRequested = false
                    ImSettings.loginInProgress = false
                    PPLog.d(AppConfig.imTag, t.message)
                }

                override fun onResponse(
                    call: Call<UserTokenGet.Res?>,
                    response: Response<UserTokenGet.Res?>
                ) {
                    PPLog.d(AppConfig.imAppName, "getImAuth:onResponse:success")
                    // Retrofit gives a null body for unsuccessful responses, so a failed response
                    // also replaces any earlier token with null.
                    authResponse = response.body()
                    // A null body clears both flags, as a failure does, and starts no service.
                    if (authResponse != null) {
                        startImService(context, authResponse)
                    } else {
                        imAuthRequested = false
                        ImSettings.loginInProgress = false
                    }
                }
            })
        } catch (e: Exception) {
            PPLog.d(AppConfig.imTag, e.message.toString())
            PPLog.e(e.toString())
            // An exception while building or enqueuing the call resets loginInProgress only;
            // imAuthRequested keeps its value.
            ImSettings.loginInProgress = false
        }
    }


    /**
     * 启动IMService
     * @param ctx
     * @param res
     */
    fun startImService(ctx: Context?, res: UserTokenGet.Res?) {
        // Returns without doing anything when either argument is null.
        res ?: return
        ctx ?: return
        try {
            val profile = IMProfile()
            profile.feature = ImSettings.feature
            profile.appVersionCode = 0x0FFC
            profile.authToken = res.authToken.toByteArray()
            profile.m1 = res.m1.toByteArray()

            val host = ArrayList<String>()
            for (ss in res.imHostsList) {
                host.add(ss)
            }
            profile.addrs = host
            PPLog.e("IM_ADD", profile.addrs.toString())

            // 取第一个地址拆分为 ip 与端口
            val ipPort = profile.addrs[0]
            val ss: List<String> = ipPort.split(":")
            profile.ip = ss[0]
            profile.port = ss[1].toInt()


            profile.userToken = res.userToken
            profile.uid = res.uid

            profile.appVersion = "4.9.2"
            profile.os = "Android-" + Build.VERSION.RELEASE
            profile.brand = Build.BRAND
            profile.model = Build.MODEL
            profile.deviceid = ImSettings.deviceId
            profile.isDebug = false
            profile.appId = 1

            // Stored before init so that setForeground can later pass the same profile.
            ImSettings.imProfile = profile


            //实例化监听工具类
            if (null == connectionListener) {
                connectionListener = ImConnectionListener()
            }

            if (null == messageHandler) {
                messageHandler = ImMessageHandler(ctx)
            }
            // Records the time, in milliseconds, of this initialization attempt.
            lastInitTime = System.currentTimeMillis()

            IMServiceProxy.getInstance().init(
                ctx,
                profile,
                connectionListener,
                messageHandler,
                IMLoginHelper()
            )
        } catch (e: Exception) {
            PPLog.e(e.toString())
        }
    }


    /**
     * Encodes a PullVersionReq (country code, language, client max version) as the body of an
     * AigMessage that carries the sender uid and cmd, then sends it wrapped in a PullMessageTask.
     */
    fun sendPullRequest(cmd: Int, clientMaxVersion: Long) {
        //1.构造version消息数据
        val encodedData = AigIMOffLine.PullVersionReq.newBuilder()
            .setCc(AccountSession.countryCode())
            .setLanguage(ImSettings.language)
            .setClientMaxVersion(clientMaxVersion)
            .build().toByteString()

        //2.构造发送消息对象
        val textMessage = AigIMMessage.AigMessage.newBuilder()
            .setSendUid(AccountSession.uid())
            .setCmd(cmd)
            .setBody(encodedData)
            .build()

        //3.处理发送消息
        IMMessageSender.sendTextMessage(PullMessageTask(textMessage, cmd))
    }

    fun sendLocateRequest(updateLocateVersion: Long) {
        sendPullRequest(19, updateLocateVersion)
    }

    fun sendMsgRequest(updateMsgVersion: Long) {
        sendPullRequest(17, updateMsgVersion)
    }


    /**
     * 应用切换前后台
     */
    fun setForeground(context: Context, isForeground: Boolean) {
        // Does nothing unless IM is enabled; the listener and handler are created here too in case
        // startImService has not run on this instance.
        if (!ImSettings.imEnabled) {
            return
        }
        if (null == connectionListener) {
            connectionListener = ImConnectionListener()
        }

        if (null == messageHandler) {
            messageHandler = ImMessageHandler(context)
        }

        IMServiceProxy.getInstance()
            .setForeground(
                context,
                ImSettings.imProfile,
                isForeground,
                connectionListener,
                messageHandler,
                IMLoginHelper()
            )
    }


    fun tryInit(context: Context) {
        // Since this returns while a login is in progress, initIM below always gets false, so when
        // no token is stored it fetches one at once.
        if (ImSettings.loginInProgress) {
            return
        }

        if (ImSettings.imEnabled) {
            PPLog.d("PPIM", "tryInit")
            initIM(context, ImSettings.loginInProgress)
        }
    }

    /**
     * 比较定位消息版本号，有差距时拉取
     */
    fun updateLocateVersion(newLocateVer: Long, defaultUpdate: Boolean) {
        val localVersion = locateVersion
        // Non-positive server versions are ignored. With defaultUpdate, only gaps above 1 pull:
        // local 5 and new 9 pulls from 5 and stores 9; local 9 and new 5 stores 5 and pulls from
        // 5; local 5 and new 6 just stores 6; a local 0 is never replaced this way. Without
        // defaultUpdate, any gap pulls: local 5 and new 6 pulls from 5 but keeps 5 stored.
        if (newLocateVer > 0) {
            if (defaultUpdate) {
                if (newLocateVer - localVersion > 1) {
                    sendLocateRequest(localVersion)
                    locateVersion = newLocateVer
                } else if (localVersion - newLocateVer > 1) {
                    locateVersion = newLocateVer
                    sendLocateRequest(newLocateVer)
                } else {
                    if (localVersion != 0L) {
                        locateVersion = newLocateVer
                    }
                }
            } else {
                if (newLocateVer - localVersion >= 1) {
                    sendLocateRequest(localVersion)
                } else if (localVersion - newLocateVer >= 1) {
                    locateVersion = newLocateVer
                    sendLocateRequest(newLocateVer)
                }
            }
        }
    }

    /**
     * 比较用户消息版本号，有差距时拉取
     */
    fun pullUserMsg(newMsgVer: Long, defaultUpdate: Boolean) {
        PPLog.d(
            AppConfig.imAppName,
            "isPullUserMsg() called with: msgVersion = [$newMsgVer], updateLocateVersion = [$defaultUpdate]"
        )
        val localVersion = msgVersion
        // Uses the same version rules as updateLocateVersion, applied to msgVersion and command
        // 17.
        if (newMsgVer > 0) {
            if (defaultUpdate) {
                if (newMsgVer - localVersion > 1) {
                    sendMsgRequest(localVersion)
                    msgVersion = newMsgVer
                } else if (localVersion - newMsgVer > 1) {
                    msgVersion = newMsgVer
                    sendMsgRequest(newMsgVer)
                } else {
                    if (localVersion != 0L) {
                        msgVersion = newMsgVer
                    }
                }
            } else {
                if (newMsgVer - localVersion >= 1) {
                    sendMsgRequest(localVersion)
                } else if (localVersion - newMsgVer >= 1) {
                    msgVersion = newMsgVer
                    sendMsgRequest(newMsgVer)
                }
            }
        }
    }

    fun onOfflineMessage(offlineMsg: AigIMMessage.AigMessage) {}


    /**
     * Only logs the command and the error code when the task ends.
     */
    private class PullMessageTask(message: AigIMMessage.AigMessage, private val cmd: Int) :
        MessageTask(message) {
        override fun onTaskEnd(errorCode: Int) {
            PPLog.d("PPIM", "拉取" + cmd + "消息" + errorCode)
        }
    }

    companion object {

        val connectionState = MutableLiveData<Int>()

        var msgVersion = 0L    //【核心消息的版本号】

        var locateVersion = 0L //【定位消息的版本号】

        var lastInitTime = 0L //上次开启IM的时间

        /**
         * Set when a token fetch starts; cleared by a failure, a null body or logoutIM.
         */
        var imAuthRequested = false //IM权限 Presence Authorization

        private var instance: IMManager? = null

        /**
         * Checks for null again inside the lock so that two threads racing past the first check
         * still create only one instance.
         */
        fun createInstance(): IMManager {
            if (null == instance) {
                synchronized(
                    IMManager::class.java
                ) {
                    if (null == instance) {
                        instance =
                            IMManager()
                    }
                }
            }
            return instance!!
        }


    }

}
