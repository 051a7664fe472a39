package com.jalberex.video.chat.business.main

import android.os.Bundle
import com.aig.pepper.proto.LoginStrategyQuery
import com.jalberex.video.chat.base.BaseActivity
import com.jalberex.video.chat.business.mine.MineFragment
import javax.inject.Inject
import unnamed.AccountSession
import unnamed.AppExecutors
import unnamed.IMManager
import unnamed.LoadState
import unnamed.StrategyDispatcher
import unnamed.StrategyRepository

/**
 * The main page: the Mine page. With a user signed in it starts the IM client and has the
 * strategy of this login dispatched into the chats.
 */
class MainActivity : BaseActivity() {
    @Inject
    lateinit var strategyRepository: StrategyRepository

    @Inject
    lateinit var appExecutors: AppExecutors

    override fun createFragment() = MineFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AccountSession.getUserId() == null) return
        IMManager.createInstance().initIM(this, false)
        strategyRepository.fetchLoginStrategy(LoginStrategyQuery.LoginStrategyReq.getDefaultInstance()).observe(this) {
            val strategy = it.data
            if (it.status == LoadState.SUCCESS && strategy != null) {
                appExecutors.diskIO().execute { StrategyDispatcher.dispatchStrategy(strategy) }
            }
        }
    }
}
