/*
 * Declares view model bindings as abstract methods with no bodies. bindViewModelFactory presents
 * BMViewModelFactory as the ViewModelProvider.Factory. Every other method takes one concrete view
 * model, returns it typed as ViewModel, and tags it with @ViewModelKey naming the class it is
 * keyed under. Because all those entries share the ViewModel return type, the key is the only
 * thing that tells them apart. Adding a screen's view model means adding one more method of the
 * same shape, with @yu, @se3 and a key equal to its own class.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.common.game.model.GameModule
import com.jalberex.video.chat.business.album.AlbumViewModel
import com.jalberex.video.chat.business.album.edit.AlbumEditViewModel
import com.jalberex.video.chat.business.album.preview.AlbumPreviewViewModel
import com.jalberex.video.chat.business.date.list.ShowListViewModel
import com.jalberex.video.chat.business.date.lover.LoverViewModel
import com.jalberex.video.chat.business.date.show.ShowViewModel
import com.jalberex.video.chat.business.discover.logic.DiscoverViewModel
import com.jalberex.video.chat.business.download.DownloadViewModel
import com.jalberex.video.chat.business.intracity.SameCityViewModel
import com.jalberex.video.chat.business.login.UserViewModel
import com.jalberex.video.chat.business.login.selectcountry.CountryViewModel
import com.jalberex.video.chat.business.loverrecord.LoverRecordViewModel
import com.jalberex.video.chat.business.main.MainViewModel
import com.jalberex.video.chat.business.match.game.MatchViewModel
import com.jalberex.video.chat.business.message.friend.FriendViewModel
import com.jalberex.video.chat.business.message.vm.BriefProfileViewModel
import com.jalberex.video.chat.business.message.vm.GiftViewModel
import com.jalberex.video.chat.business.mine.MineViewModel
import com.jalberex.video.chat.business.mine.backpack.BackPackViewModel
import com.jalberex.video.chat.business.mine.editinfo.EditInfoViewModel
import com.jalberex.video.chat.business.mine.editinfo.editautograph.EditAutographViewModel
import com.jalberex.video.chat.business.mine.editinfo.editname.EditNameViewModel
import com.jalberex.video.chat.business.mine.follow.FollowViewModel
import com.jalberex.video.chat.business.mine.interest.EditInterestViewModel
import com.jalberex.video.chat.business.mine.visitor.VisitorViewModel
import com.jalberex.video.chat.business.phonecall.PhoneCallViewModel
import com.jalberex.video.chat.business.profile.ProfileViewModel
import com.jalberex.video.chat.business.profile.ProfileViewModelJalbeRex
import com.jalberex.video.chat.business.recharge.RechargeViewModel
import com.jalberex.video.chat.business.recommend.list.RecommendViewModel
import com.jalberex.video.chat.business.recommend.match.RoleViewModel
import com.jalberex.video.chat.business.recommend.ranking.RankViewModel
import com.jalberex.video.chat.business.recommend.recommendv2.RecommendListViewModel
import com.jalberex.video.chat.business.recommend.selectcountry.RecommendSelectCountryViewModel
import com.jalberex.video.chat.business.record.RecordVideoViewModel
import com.jalberex.video.chat.business.record.clip.VideoClipViewModel
import com.jalberex.video.chat.business.record.coverselect.VideoCoverSelectViewModel
import com.jalberex.video.chat.business.record.publish.RecordPublishViewModel
import com.jalberex.video.chat.business.record.voice.photograph.VoicePhotoViewModel
import com.jalberex.video.chat.business.record.voice.record.VoiceRecordViewModel
import com.jalberex.video.chat.business.selectcountry.SelectCountryViewModel
import com.jalberex.video.chat.business.splash.data.SplashViewModel
import com.jalberex.video.chat.business.videochat.VideoChatViewModel
import com.jalberex.video.chat.business.voicechat.VoiceChatViewModel
import com.jalberex.video.chat.business.webview.WebViewViewModelModel
import com.jalberex.video.chat.common.BMViewModelFactory
import com.lucky.live.CommonLiveViewModel
import com.lucky.live.LiveBaseViewModel
import com.lucky.live.LiveEndViewModel
import com.lucky.live.LiveRoomNoticeViewModel
import com.lucky.live.ShowLiveViewModel
import com.lucky.live.business.LiveViewModel
import com.lucky.live.gift.CommonGiftViewModel
import com.lucky.voice.MultiVoiceViewModel

/**
 * The class is abstract and holds only abstract methods, so it has no behaviour of its own; all it
 * conveys lies in its annotations and signatures.
 */
@pr4
abstract class ViewModelModule {
    @yu
    abstract fun bindViewModelFactory(factory: BMViewModelFactory): ViewModelProvider.Factory

    /**
     * Every entry below follows the same rule: the key class and the parameter type are the same
     * class, so a lookup by that class yields an instance of that class.
     */
    @yu
    @se3
    @ViewModelKey(MainViewModel::class)
    abstract fun bindMainViewModel(mainViewModel: MainViewModel): ViewModel

    /**
     * GameModule comes from com.common.game.model and is keyed by its own class, so callers must
     * ask for GameModule and not for a class named after the method.
     */
    @yu
    @se3
    @ViewModelKey(GameModule::class)
    abstract fun bindGameViewModel(gameModule: GameModule): ViewModel

    /**
     * RecommendViewModel and the RecommendListViewModel below, from recommendv2, have separate
     * keys, so asking for one never returns the other.
     */
    @yu
    @se3
    @ViewModelKey(RecommendViewModel::class)
    abstract fun bindRecommendViewModel(meViewModule: RecommendViewModel): ViewModel

    @yu
    @se3
    @ViewModelKey(RecommendListViewModel::class)
    abstract fun bindRecommendListViewModel(meViewModule: RecommendListViewModel): ViewModel

    /**
     * The order of these declarations carries no meaning, because each entry is found by its key
     * alone.
     */
    @yu
    @se3
    @ViewModelKey(SplashViewModel::class)
    abstract fun bindSplashViewModel(meViewModule: SplashViewModel): ViewModel

    /**
     * RoleViewModel comes from the recommend.match package and is keyed under RoleViewModel, not
     * under anything recommend-wide.
     */
    @yu
    @se3
    @ViewModelKey(RoleViewModel::class)
    abstract fun bindRoleViewModel(viewModel: RoleViewModel): ViewModel

    @yu
    @se3
    @ViewModelKey(ShowViewModel::class)
    abstract fun bindShowViewModel(meViewModule: ShowViewModel): ViewModel


    /**
     * RecommendSelectCountryViewModel, SelectCountryViewModel and CountryViewModel are three
     * distinct keys, so each country picker gets its own type.
     */
    @yu
    @se3
    @ViewModelKey(RecommendSelectCountryViewModel::class)
    abstract fun bindRecommendSelectCountryViewModel(viewModel: RecommendSelectCountryViewModel): ViewModel

    @yu
    @se3
    @ViewModelKey(LoverViewModel::class)
    abstract fun bindLoverViewModel(meViewModule: LoverViewModel): ViewModel

    @yu
    @se3
    @ViewModelKey(ShowListViewModel::class)
    abstract fun bindShowListViewModel(viewModel: ShowListViewModel): ViewModel

    /**
     * ProfileViewModel is keyed apart from ProfileViewModelJalbeRex and BriefProfileViewModel
     * further down, so each of the three profile lookups returns its own class.
     */
    @yu
    @se3
    @ViewModelKey(ProfileViewModel::class)
    abstract fun bindProfileViewModel(viewModel: ProfileViewModel): ViewModel

    @yu
    @se3
    @ViewModelKey(SameCityViewModel::class)
    abstract fun bindSameCityViewModel(meViewModule: SameCityViewModel): ViewModel


    /**
     * VideoChatViewModel and VoiceChatViewModel sit under separate keys, so looking up one never
     * yields the other.
     */
    @yu
    @se3
    @ViewModelKey(VideoChatViewModel::class)
    abstract fun bindVideoChatViewModel(viewModel: VideoChatViewModel): ViewModel

    @yu
    @se3
    @ViewModelKey(VoiceChatViewModel::class)
    abstract fun bindVoiceChatViewModel(viewModel: VoiceChatViewModel): ViewModel

    @yu
    @se3
    @ViewModelKey(LoverRecordViewModel::class)
    abstract fun bindLoverRecordViewModel(viewModel: LoverRecordViewModel): ViewModel

    /**
     * UserViewModel lives in the login package but is keyed here exactly like the screen view
     * models.
     */
    @yu
    @se3
    @ViewModelKey(UserViewModel::class)
    abstract fun bindUserViewModel(viewModel: UserViewModel): ViewModel

    @yu
    @se3
    @ViewModelKey(EditInfoViewModel::class)
    abstract fun bindEditInfoViewModel(viewModel: EditInfoViewModel): ViewModel

    @yu
    @se3
    @ViewModelKey(DownloadViewModel::class)
    abstract fun bindDownloadViewModel(viewModel: DownloadViewModel): ViewModel

    /**
     * EditAutographViewModel and EditNameViewModel sit under editinfo but are keyed apart from
     * EditInfoViewModel, so each editing screen asks for its own class.
     */
    @yu
    @se3
    @ViewModelKey(EditAutographViewModel::class)
    abstract fun bindEditAutographViewModel(viewModel: EditAutographViewModel): ViewModel

    @yu
    @se3
    @ViewModelKey(EditNameViewModel::class)
    abstract fun bindEditNameViewModel(viewModel: EditNameViewModel): ViewModel

    @yu
    @se3
    @ViewModelKey(RankViewModel::class)
    abstract fun bindRankViewModel(viewModel: RankViewModel): ViewModel

    /**
     * RechargeViewModel is keyed by its own class; the shared ViewModel return type does not
     * distinguish it from any other entry.
     */
    @yu
    @se3
    @ViewModelKey(RechargeViewModel::class)
    abstract fun bindRechargeViewModel(viewModel: RechargeViewModel): ViewModel

    @yu
    @se3
    @ViewModelKey(MineViewModel::class)
    abstract fun bindMineViewModel(mineViewModel: MineViewModel): ViewModel

    @yu
    @se3
    @ViewModelKey(EditInterestViewModel::class)
    abstract fun bindEditInterestViewModel(matchViewModel: EditInterestViewModel): ViewModel

    /**
     * ShowLiveViewModel is the first of the com.lucky.live classes, and that library's view models
     * are keyed in the same way as the app's own.
     */
    @yu
    @se3
    @ViewModelKey(ShowLiveViewModel::class)
    abstract fun bindShowLiveViewModel(showLiveViewModel: ShowLiveViewModel): ViewModel

    @yu
    @se3
    @ViewModelKey(RecordVideoViewModel::class)
    abstract fun bindRecordVideoViewModel(viewModel: RecordVideoViewModel): ViewModel

    @yu
    @se3
    @ViewModelKey(RecordPublishViewModel::class)
    abstract fun bindRecordPublishViewModel(viewModel: RecordPublishViewModel): ViewModel

    @yu
    @se3
    @ViewModelKey(SelectCountryViewModel::class)
    abstract fun bindSelectCountryViewModel(viewModel: SelectCountryViewModel): ViewModel

    @yu
    @se3
    @ViewModelKey(VoicePhotoViewModel::class)
    abstract fun bindVoicePhotoViewModel(viewModel: VoicePhotoViewModel): ViewModel

    @yu
    @se3
    @ViewModelKey(VisitorViewModel::class)
    abstract fun bindVisitorViewModel(viewModel: VisitorViewModel): ViewModel

    /**
     * AlbumEditViewModel, AlbumPreviewViewModel and AlbumViewModel form three separate album
     * entries, each found only by its own class.
     */
    @yu
    @se3
    @ViewModelKey(AlbumEditViewModel::class)
    abstract fun bindAlbumEditViewModel(viewModel: AlbumEditViewModel): ViewModel


    /**
     * VideoClipViewModel and VideoCoverSelectViewModel come from record subpackages and are keyed
     * apart from RecordVideoViewModel.
     */
    @yu
    @se3
    @ViewModelKey(VideoClipViewModel::class)
    abstract fun bindVideoClipViewModel(viewModel: VideoClipViewModel): ViewModel

    @yu
    @se3
    @ViewModelKey(VideoCoverSelectViewModel::class)
    abstract fun bindVideoCoverSelectViewModel(viewModel: VideoCoverSelectViewModel): ViewModel

    @yu
    @se3
    @ViewModelKey(VoiceRecordViewModel::class)
    abstract fun bindVoiceRecordViewModel(viewModel: VoiceRecordViewModel): ViewModel

    @yu
    @se3
    @ViewModelKey(AlbumPreviewViewModel::class)
    abstract fun bindAlbumPreviewViewModel(viewModel: AlbumPreviewViewModel): ViewModel

    @yu
    @se3
    @ViewModelKey(AlbumViewModel::class)
    abstract fun bindAlbumViewModel(viewModel: AlbumViewModel): ViewModel

    /**
     * The method name drops one word of the class name, but lookups go by the key, which is
     * WebViewViewModelModel.
     */
    @yu
    @se3
    @ViewModelKey(WebViewViewModelModel::class)
    abstract fun bindWebViewViewModel(viewModel: WebViewViewModelModel): ViewModel

    /**
     * MultiVoiceViewModel is imported from com.lucky.voice, a package separate from
     * com.lucky.live.
     */
    @yu
    @se3
    @ViewModelKey(MultiVoiceViewModel::class)
    abstract fun bindMultiVoiceViewModel(multiVoiceViewModel: MultiVoiceViewModel): ViewModel

    /**
     * PhoneCallViewModel has a key distinct from both chat view models above.
     */
    @yu
    @se3
    @ViewModelKey(PhoneCallViewModel::class)
    abstract fun bindPhoneCallViewModel(viewModel: PhoneCallViewModel): ViewModel

    @yu
    @se3
    @ViewModelKey(BackPackViewModel::class)
    abstract fun bindBackPackViewModel(backPackViewModel: BackPackViewModel): ViewModel

    @yu
    @se3
    @ViewModelKey(MatchViewModel::class)
    abstract fun bindMatchViewModel(matchViewModel: MatchViewModel): ViewModel

    @yu
    @se3
    @ViewModelKey(CommonLiveViewModel::class)
    abstract fun bindCommonLiveViewModel(commonLiveViewModel: CommonLiveViewModel): ViewModel

    /**
     * CommonGiftViewModel from com.lucky.live.gift and GiftViewModel from message.vm are keyed
     * separately, so each gift screen resolves its own class.
     */
    @yu
    @se3
    @ViewModelKey(CommonGiftViewModel::class)
    abstract fun bindCommonGiftViewModel(commonGiftViewModel: CommonGiftViewModel): ViewModel

    @yu
    @se3
    @ViewModelKey(LiveRoomNoticeViewModel::class)
    abstract fun bindLiveRoomNoticeViewModel(liveRoomNoticeViewModel: LiveRoomNoticeViewModel): ViewModel

    @yu
    @se3
    @ViewModelKey(LiveEndViewModel::class)
    abstract fun bindLiveEndViewModel(liveEndViewModel: LiveEndViewModel): ViewModel

    /**
     * LiveViewModel and LiveBaseViewModel each get their own entry, so asking for
     * LiveBaseViewModel returns that class and not LiveViewModel.
     */
    @yu
    @se3
    @ViewModelKey(LiveViewModel::class)
    abstract fun bindLiveViewModel(liveViewModel: LiveViewModel): ViewModel

    @yu
    @se3
    @ViewModelKey(LiveBaseViewModel::class)
    abstract fun bindLiveBaseViewModel(liveBaseViewModel: LiveBaseViewModel): ViewModel

    @yu
    @se3
    @ViewModelKey(FollowViewModel::class)
    abstract fun bindFollowViewModel(viewModel: FollowViewModel): ViewModel

    /**
     * DiscoverViewModel is keyed by its own class; the parameter name does not affect which key it
     * is entered under.
     */
    @yu
    @se3
    @ViewModelKey(DiscoverViewModel::class)
    abstract fun bindDiscoverViewModel(multiVoiceViewModel: DiscoverViewModel): ViewModel

    @yu
    @se3
    @ViewModelKey(GiftViewModel::class)
    abstract fun bindGiftViewModel(multiVoiceViewModel: GiftViewModel): ViewModel

    /**
     * ProfileViewModelJalbeRex is keyed apart from ProfileViewModel, so each one is looked up by its
     * own class.
     */
    @yu
    @se3
    @ViewModelKey(ProfileViewModelJalbeRex::class)
    abstract fun bindProfileViewModelJalbeRex(matchViewModel: ProfileViewModelJalbeRex): ViewModel

    /**
     * BriefProfileViewModel from message.vm is keyed separately from both full profile view
     * models.
     */
    @yu
    @se3
    @ViewModelKey(BriefProfileViewModel::class)
    abstract fun bindBriefProfileViewModel(viewModel: BriefProfileViewModel): ViewModel

    /**
     * FriendViewModel comes from message.friend and has its own key, apart from FollowViewModel.
     */
    @yu
    @se3
    @ViewModelKey(FriendViewModel::class)
    abstract fun bindFriendViewModel(viewModel: FriendViewModel): ViewModel

    /**
     * CountryViewModel, from login.selectcountry, is the last entry; a new view model needs a
     * method of this same shape added here.
     */
    @yu
    @se3
    @ViewModelKey(CountryViewModel::class)
    abstract fun bindCountryViewModel(viewModel: CountryViewModel): ViewModel
}
