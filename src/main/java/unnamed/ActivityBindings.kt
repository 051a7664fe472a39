/*
 * Registers one injector per activity screen for Dagger's Android extension. Each abstract method
 * names an activity class by its return type, and names the modules that activity's injector may
 * use. Dagger generates a subcomponent for every annotated method and adds its factory to a map
 * keyed by activity class. An activity that asks for injection therefore gets the bindings of its
 * listed modules plus those of whatever parent component includes this module. None of these
 * methods is ever called; only the annotations and return types matter. Several activities list
 * the same module, as traced below.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import com.common.mall.PropsMallActivity
import com.jalberex.video.chat.business.album.AlbumActivity
import com.jalberex.video.chat.business.album.edit.AlbumEditActivity
import com.jalberex.video.chat.business.album.preview.AlbumPreviewActivity
import com.jalberex.video.chat.business.album.publish.VideoPublishActivity
import com.jalberex.video.chat.business.crop.CropActivity
import com.jalberex.video.chat.business.date.DateActivity
import com.jalberex.video.chat.business.date.list.ShowListActivity
import com.jalberex.video.chat.business.date.lover.LoverActivity
import com.jalberex.video.chat.business.date.show.ShowActivity
import com.jalberex.video.chat.business.login.SelectLoginRegisterActivity
import com.jalberex.video.chat.business.login.bindphone.BindPhoneActivity
import com.jalberex.video.chat.business.login.interest.SelectInterestTagActivity
import com.jalberex.video.chat.business.login.phone.PhoneRegisterLoginActivity
import com.jalberex.video.chat.business.login.register.RegisterCheckPermissionActivity
import com.jalberex.video.chat.business.login.register.RegisterSuccessActivity
import com.jalberex.video.chat.business.login.register.RegisterUserInfoActivity
import com.jalberex.video.chat.business.login.register.RegisterUserInfoJalbeRexActivity
import com.jalberex.video.chat.business.login.selectcountry.SelectCountryActivity
import com.jalberex.video.chat.business.login.selectcountry.SelectCountryGuideActivity
import com.jalberex.video.chat.business.loverrecord.LoverRecordActivity
import com.jalberex.video.chat.business.main.FeedBackActivity
import com.jalberex.video.chat.business.main.MainActivity
import com.jalberex.video.chat.business.main.UserLocationActivity
import com.jalberex.video.chat.business.match.game.MatchGameActivity
import com.jalberex.video.chat.business.match.record.MatchRecordActivity
import com.jalberex.video.chat.business.message.ChatPageActivity
import com.jalberex.video.chat.business.message.ChatPageMoreInfoActivity
import com.jalberex.video.chat.business.message.PhraseListActivity
import com.jalberex.video.chat.business.message.UserReportActivity
import com.jalberex.video.chat.business.message.VideoRedEnvelopeActivity
import com.jalberex.video.chat.business.mine.blacklist.BlackListActivity
import com.jalberex.video.chat.business.mine.customerservice.CustomerServiceActivity
import com.jalberex.video.chat.business.mine.editinfo.EditInfoActivity
import com.jalberex.video.chat.business.mine.editinfo.editautograph.EditAutographActivity
import com.jalberex.video.chat.business.mine.editinfo.editname.EditNameActivity
import com.jalberex.video.chat.business.mine.femaleguide.SelectManInfoActivity
import com.jalberex.video.chat.business.mine.follow.FollowActivity
import com.jalberex.video.chat.business.mine.interest.EditInterestActivity
import com.jalberex.video.chat.business.mine.notice.NoticeActivity
import com.jalberex.video.chat.business.mine.setting.SettingActivity
import com.jalberex.video.chat.business.mine.setting.about.AboutActivity
import com.jalberex.video.chat.business.mine.setting.privacy.SettingPrivacyActivity
import com.jalberex.video.chat.business.mine.setting.privacy.unregister.PrivacySettingUnregisterActivity
import com.jalberex.video.chat.business.mine.visitor.VisitorActivity
import com.jalberex.video.chat.business.pay.CheckStandActivity
import com.jalberex.video.chat.business.pay.DiamondDialogActivity
import com.jalberex.video.chat.business.pay.DiamondWalletActivity
import com.jalberex.video.chat.business.pay.MemberCenterActivity
import com.jalberex.video.chat.business.pay.PaymentStatusActivity
import com.jalberex.video.chat.business.pay.VipDialogActivity
import com.jalberex.video.chat.business.phonecall.TelephoneActivity
import com.jalberex.video.chat.business.profile.ProfileActivity
import com.jalberex.video.chat.business.recommend.morecountry.AllCountryActivity
import com.jalberex.video.chat.business.recommend.ranking.RankActivity
import com.jalberex.video.chat.business.recommend.selectcountry.RecommendSelectCountryActivity
import com.jalberex.video.chat.business.record.RecordVideoActivity
import com.jalberex.video.chat.business.record.clip.VideoClipActivity
import com.jalberex.video.chat.business.record.coverselect.VideoCoverSelectActivity
import com.jalberex.video.chat.business.record.preview.VideoPreviewActivity
import com.jalberex.video.chat.business.record.publish.RecordPublishActivity
import com.jalberex.video.chat.business.record.reward.RecordRewardActivity
import com.jalberex.video.chat.business.record.voice.photograph.VoicePhotoActivity
import com.jalberex.video.chat.business.record.voice.photograph.preview.PhotoPreviewActivity
import com.jalberex.video.chat.business.record.voice.preview.VoicePreviewActivity
import com.jalberex.video.chat.business.record.voice.record.VoiceRecordActivity
import com.jalberex.video.chat.business.selectcountry.SelectCountryPhoneAreaCodeActivity
import com.jalberex.video.chat.business.splash.SplashActivity
import com.jalberex.video.chat.business.strategy.StrategyActivity
import com.jalberex.video.chat.business.voicechat.VoiceChatActivity
import com.jalberex.video.chat.business.webview.WebViewActivity
import com.jalberex.video.chat.business.webview.wrap.GameAllScreenWrapActivity
import com.jalberex.video.chat.business.webview.wrap.WebViewWrapActivity
import com.lucky.live.LiveEndActivity
import com.lucky.live.ShowLiveActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Holds only injector contributions, so it has an effect only when some component includes it. The
 * injector is looked up by the activity's exact class, so each new activity that requests
 * injection needs its own method here; a subclass is not covered by its parent activity's entry.
 */
@Module
@StabilityInferred(parameters = 0)
abstract class ActivityBindings {
    /**
     * Method names are free: Dagger keys the injector on the return type. Renaming a method
     * changes nothing at runtime, while changing the return type moves the binding to another
     * activity.
     */
    @ContributesAndroidInjector(modules = [MainModule::class])
    abstract fun getMainActivity(): MainActivity

    /**
     * Each listed module is installed only into that activity's own subcomponent, so bindings
     * declared in SplashModule reach no other screen through this class.
     */
    @ContributesAndroidInjector(modules = [SplashModule::class])
    abstract fun getSplashActivity(): SplashActivity

    /**
     * If a field this activity injects has no binding in its module or in the parent component,
     * the build fails instead of the app failing at runtime.
     */
    @ContributesAndroidInjector(modules = [PhoneRegisterLoginModule::class])
    abstract fun getPhoneRegisterLoginActivity(): PhoneRegisterLoginActivity

    /**
     * SelectCountryModule is listed here and again on the next method. Each of those activities
     * gets a separate subcomponent built from it, so an edit to that module reaches both screens.
     */
    @ContributesAndroidInjector(modules = [SelectCountryModule::class])
    abstract fun getSelectCountryActivity(): SelectCountryActivity

    /**
     * Second user of SelectCountryModule. A binding removed from that module breaks this screen's
     * build as well as the one above if either still injects it.
     */
    @ContributesAndroidInjector(modules = [SelectCountryModule::class])
    abstract fun getSelectCountryGuideActivity(): SelectCountryGuideActivity

    /**
     * Uses a module separate from SelectCountryModule, so the country bindings above are not
     * available here unless the parent component provides them.
     */
    @ContributesAndroidInjector(modules = [SelectCountryPhoneAreaCodeModule::class])
    abstract fun getSelectCountryPhoneAreaCodeActivity(): SelectCountryPhoneAreaCodeActivity

    /**
     * Own module for the login-or-register choice screen.
     */
    @ContributesAndroidInjector(modules = [SelectLoginRegisterModule::class])
    abstract fun getSelectLoginRegisterActivity(): SelectLoginRegisterActivity

    /**
     * Own module for this activity.
     */
    @ContributesAndroidInjector(modules = [TelephoneModule::class])
    abstract fun getTelephoneActivity(): TelephoneActivity

    /**
     * Own module for this activity.
     */
    @ContributesAndroidInjector(modules = [SettingModule::class])
    abstract fun getSettingActivity(): SettingActivity

    /**
     * Own module for this activity.
     */
    @ContributesAndroidInjector(modules = [NoticeModule::class])
    abstract fun getNoticeActivity(): NoticeActivity

    /**
     * PrivacySettingModule is shared with the unregister screen on the next method.
     */
    @ContributesAndroidInjector(modules = [PrivacySettingModule::class])
    abstract fun getSettingPrivacyActivity(): SettingPrivacyActivity

    /**
     * Same module as the privacy settings screen above, so both are affected by changes to it.
     */
    @ContributesAndroidInjector(modules = [PrivacySettingModule::class])
    abstract fun getPrivacySettingUnregisterActivity(): PrivacySettingUnregisterActivity

    /**
     * RegisterModule also backs RegisterSuccessActivity further down.
     */
    @ContributesAndroidInjector(modules = [RegisterModule::class])
    abstract fun getRegisterUserInfoActivity(): RegisterUserInfoActivity

    /**
     * Own module for the chat page; the extra-info page on it uses MoreInfoModule instead.
     */
    @ContributesAndroidInjector(modules = [ChatPageModule::class])
    abstract fun getChatPageActivity(): ChatPageActivity

    /**
     * Own module for this activity.
     */
    @ContributesAndroidInjector(modules = [BindPhoneModule::class])
    abstract fun getBindPhoneActivity(): BindPhoneActivity

    /**
     * WebViewModule backs this activity and the two wrap activities near the end, three in all.
     */
    @ContributesAndroidInjector(modules = [WebViewModule::class])
    abstract fun getWebViewActivity(): WebViewActivity

    /**
     * Own module for the interest tag screen; editing interests later uses EditInterestTagModule.
     */
    @ContributesAndroidInjector(modules = [SelectInterestTagModule::class])
    abstract fun getSelectInterestTagActivity(): SelectInterestTagActivity

    /**
     * Own module for this activity.
     */
    @ContributesAndroidInjector(modules = [RecommendSelectCountryModule::class])
    abstract fun getRecommendSelectCountryActivity(): RecommendSelectCountryActivity

    /**
     * Own module for this activity.
     */
    @ContributesAndroidInjector(modules = [AllCountryModule::class])
    abstract fun getAllCountryActivity(): AllCountryActivity

    /**
     * The album screens each list a different module: AlbumModule here, then AlbumPreviewModule
     * and AlbumEditModule.
     */
    @ContributesAndroidInjector(modules = [AlbumModule::class])
    abstract fun getAlbumActivity(): AlbumActivity

    /**
     * Own module for this activity.
     */
    @ContributesAndroidInjector(modules = [RankModule::class])
    abstract fun getRankActivity(): RankActivity

    /**
     * Separate from AlbumModule.
     */
    @ContributesAndroidInjector(modules = [AlbumPreviewModule::class])
    abstract fun getAlbumPreviewActivity(): AlbumPreviewActivity

    /**
     * Separate from AlbumModule.
     */
    @ContributesAndroidInjector(modules = [AlbumEditModule::class])
    abstract fun getAlbumEditActivity(): AlbumEditActivity

    /**
     * RecordModule is listed for nine activities in this class: the three video screens here plus
     * voice record, voice preview, photo preview, voice photo, record publish and record reward.
     */
    @ContributesAndroidInjector(modules = [RecordModule::class])
    abstract fun getRecordVideoActivity(): RecordVideoActivity

    /**
     * Second of the nine RecordModule users.
     */
    @ContributesAndroidInjector(modules = [RecordModule::class])
    abstract fun getVideoCoverSelectActivity(): VideoCoverSelectActivity

    /**
     * Third RecordModule user.
     */
    @ContributesAndroidInjector(modules = [RecordModule::class])
    abstract fun getVideoPreviewActivity(): VideoPreviewActivity

    /**
     * Has its own module, unlike the record screens above.
     */
    @ContributesAndroidInjector(modules = [VideoPublishModule::class])
    abstract fun getVideoPublishActivity(): VideoPublishActivity

    /**
     * DateModule is listed for three activities: this one, ShowActivity and LoverActivity.
     */
    @ContributesAndroidInjector(modules = [DateModule::class])
    abstract fun getDateActivity(): DateActivity

    /**
     * Second DateModule user.
     */
    @ContributesAndroidInjector(modules = [DateModule::class])
    abstract fun getShowActivity(): ShowActivity

    /**
     * Own module for this activity.
     */
    @ContributesAndroidInjector(modules = [FeedBackModule::class])
    abstract fun getFeedBackActivity(): FeedBackActivity

    /**
     * Own module for this activity.
     */
    @ContributesAndroidInjector(modules = [VisitorActivityModule::class])
    abstract fun getVisitorActivity(): VisitorActivity

    /**
     * Own module for this activity.
     */
    @ContributesAndroidInjector(modules = [UserReportModule::class])
    abstract fun getUserReportActivity(): UserReportActivity

    /**
     * Has its own module, unlike RegisterUserInfoActivity and RegisterSuccessActivity, which share
     * RegisterModule.
     */
    @ContributesAndroidInjector(modules = [RegisterUserInfoJalbeRexModule::class])
    abstract fun getRegisterUserInfoJalbeRexActivity(): RegisterUserInfoJalbeRexActivity

    /**
     * The bound type is VoiceChatActivity. Because only the return type counts, this injects
     * VoiceChatActivity with the bindings of VideoChatModule.
     */
    @ContributesAndroidInjector(modules = [VideoChatModule::class])
    abstract fun getVideoChatActivity(): VoiceChatActivity

    /**
     * Own module for this activity.
     */
    @ContributesAndroidInjector(modules = [MemberCenterModule::class])
    abstract fun getMemberCenterActivity(): MemberCenterActivity

    /**
     * Own module for this activity.
     */
    @ContributesAndroidInjector(modules = [ShowListModule::class])
    abstract fun getShowListActivity(): ShowListActivity

    /**
     * Injects EditInfoActivity with EditProfileModule; module and activity names do not have to
     * match.
     */
    @ContributesAndroidInjector(modules = [EditProfileModule::class])
    abstract fun getEditProfileActivity(): EditInfoActivity

    /**
     * The method's spelling has no effect; the injector is for DiamondDialogActivity.
     */
    @ContributesAndroidInjector(modules = [DiamondDialogModule::class])
    abstract fun getDiamonDialogActivity(): DiamondDialogActivity

    /**
     * Own module for this activity.
     */
    @ContributesAndroidInjector(modules = [EditInterestTagModule::class])
    abstract fun getEditInterestActivity(): EditInterestActivity

    /**
     * Activity from another package; bindings work across packages because only the class is used
     * as the key.
     */
    @ContributesAndroidInjector(modules = [ShowLiveModule::class])
    abstract fun getShowLiveActivity(): ShowLiveActivity

    /**
     * Also from that package, with its own module.
     */
    @ContributesAndroidInjector(modules = [LiveEndModule::class])
    abstract fun getLiveEndActivity(): LiveEndActivity

    /**
     * Own module for this activity.
     */
    @ContributesAndroidInjector(modules = [SelectManInfoModule::class])
    abstract fun getSelectManInfoActivity(): SelectManInfoActivity

    /**
     * Own module for this activity.
     */
    @ContributesAndroidInjector(modules = [MatchGameModule::class])
    abstract fun getMatchGameActivity(): MatchGameActivity

    /**
     * Own module for this activity.
     */
    @ContributesAndroidInjector(modules = [MatchRecordModule::class])
    abstract fun getMatchRecordActivity(): MatchRecordActivity

    /**
     * PropsMallActivity comes from a different package and uses CommonPropsModule.
     */
    @ContributesAndroidInjector(modules = [CommonPropsModule::class])
    abstract fun getPropsMallActivity(): PropsMallActivity

    /**
     * Own module for this activity.
     */
    @ContributesAndroidInjector(modules = [BlackListModule::class])
    abstract fun getBlackListActivity(): BlackListActivity

    /**
     * Own module for this activity.
     */
    @ContributesAndroidInjector(modules = [FollowModule::class])
    abstract fun getFollowActivity(): FollowActivity

    /**
     * Own module for this activity.
     */
    @ContributesAndroidInjector(modules = [CustomerServiceModule::class])
    abstract fun getCustomerServiceActivity(): CustomerServiceActivity

    /**
     * Own module for this activity.
     */
    @ContributesAndroidInjector(modules = [AboutModule::class])
    abstract fun getAboutActivity(): AboutActivity

    /**
     * Own module for this activity.
     */
    @ContributesAndroidInjector(modules = [RegisterCheckPermissionActivityModule::class])
    abstract fun getRegisterCheckPermissionActivity(): RegisterCheckPermissionActivity

    /**
     * Own module for this activity.
     */
    @ContributesAndroidInjector(modules = [CropModule::class])
    abstract fun getCropActivity(): CropActivity

    /**
     * Second RegisterModule user.
     */
    @ContributesAndroidInjector(modules = [RegisterModule::class])
    abstract fun getRegisterSuccessActivity(): RegisterSuccessActivity

    /**
     * Binds ChatPageMoreInfoActivity.
     */
    @ContributesAndroidInjector(modules = [MoreInfoModule::class])
    abstract fun getMoreInfoActivity(): ChatPageMoreInfoActivity

    /**
     * RecordModule user.
     */
    @ContributesAndroidInjector(modules = [RecordModule::class])
    abstract fun getVoiceRecordActivity(): VoiceRecordActivity

    /**
     * RecordModule user.
     */
    @ContributesAndroidInjector(modules = [RecordModule::class])
    abstract fun getVoicePreviewActivity(): VoicePreviewActivity

    /**
     * RecordModule user.
     */
    @ContributesAndroidInjector(modules = [RecordModule::class])
    abstract fun getPhotoPreviewActivity(): PhotoPreviewActivity

    /**
     * RecordModule user.
     */
    @ContributesAndroidInjector(modules = [RecordModule::class])
    abstract fun getVoicePhotoActivity(): VoicePhotoActivity

    /**
     * Own module for this activity.
     */
    @ContributesAndroidInjector(modules = [VideoRedEnvelopeModule::class])
    abstract fun getVideoRedEnvelopeActivity(): VideoRedEnvelopeActivity

    /**
     * Own module for this activity.
     */
    @ContributesAndroidInjector(modules = [StrategyModule::class])
    abstract fun getStrategyActivity(): StrategyActivity

    /**
     * RecordModule user.
     */
    @ContributesAndroidInjector(modules = [RecordModule::class])
    abstract fun getRecordPublishActivity(): RecordPublishActivity

    /**
     * Ninth and last RecordModule user.
     */
    @ContributesAndroidInjector(modules = [RecordModule::class])
    abstract fun getRecordRewardActivity(): RecordRewardActivity

    /**
     * Own module for this activity.
     */
    @ContributesAndroidInjector(modules = [VideoClipModule::class])
    abstract fun getVideoClipActivity(): VideoClipActivity

    /**
     * Own module for this activity.
     */
    @ContributesAndroidInjector(modules = [VipDialogModule::class])
    abstract fun getVipDialogActivity(): VipDialogActivity

    /**
     * Own module for this activity.
     */
    @ContributesAndroidInjector(modules = [CheckStandModule::class])
    abstract fun getCheckStandActivity(): CheckStandActivity

    /**
     * Own module for this activity.
     */
    @ContributesAndroidInjector(modules = [PhraseListModule::class])
    abstract fun getPhraseListActivity(): PhraseListActivity

    /**
     * Own module for this activity.
     */
    @ContributesAndroidInjector(modules = [DiamondWalletModule::class])
    abstract fun getDiamondWalletActivity(): DiamondWalletActivity

    /**
     * Own module for this activity.
     */
    @ContributesAndroidInjector(modules = [PaymentStatusModule::class])
    abstract fun getPaymentStatusActivity(): PaymentStatusActivity

    /**
     * Third DateModule user.
     */
    @ContributesAndroidInjector(modules = [DateModule::class])
    abstract fun getLoverActivity(): LoverActivity

    /**
     * Uses its own module rather than DateModule.
     */
    @ContributesAndroidInjector(modules = [LoverRecordModule::class])
    abstract fun getLoverRecordActivity(): LoverRecordActivity

    /**
     * Own module for this activity.
     */
    @ContributesAndroidInjector(modules = [ProfileModule::class])
    abstract fun getProfileActivity(): ProfileActivity

    /**
     * Binds EditNameActivity.
     */
    @ContributesAndroidInjector(modules = [EditUserNameModule::class])
    abstract fun getEditUserNameActivity(): EditNameActivity

    /**
     * Own module for this activity.
     */
    @ContributesAndroidInjector(modules = [EditAutographModule::class])
    abstract fun getEditAutographActivity(): EditAutographActivity

    /**
     * Second WebViewModule user.
     */
    @ContributesAndroidInjector(modules = [WebViewModule::class])
    abstract fun getGameAllScreenWrapActivity(): GameAllScreenWrapActivity

    /**
     * Third WebViewModule user.
     */
    @ContributesAndroidInjector(modules = [WebViewModule::class])
    abstract fun getWebViewWrapActivity(): WebViewWrapActivity

    /**
     * Whatever its name, UserLocationModel must be a Dagger module class to be listed here.
     */
    @ContributesAndroidInjector(modules = [UserLocationModel::class])
    abstract fun getUserLocationActivity(): UserLocationActivity
}
