/*
 * Registers the mall and knapsack fragments with Dagger's Android injection so each can be
 * injected when it attaches. Each abstract method only names a fragment type for the annotation
 * processor and is never called by app code.
 */
package unnamed

import com.common.mall.PropsMallFragment
import com.common.mall.viewpager.KnapsackCarFragment
import com.common.mall.viewpager.KnapsackFragment
import com.common.mall.viewpager.KnapsackGiftFragment
import com.common.mall.viewpager.KnapsackPictureFrameFragment
import com.common.mall.viewpager.MallCarFragment
import com.common.mall.viewpager.MallPictureFrameFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Props Mall Page uses AndroidInjector to inject its Fragments.
 */
@Module
abstract class MallFragmentProvider : PayDialogProvider() {

    /**
     * For each method like this, Dagger generates an AndroidInjector subcomponent for the returned
     * fragment type, so adding a fragment here means adding one such method.
     */
    @ContributesAndroidInjector
    abstract fun getMallCarFragment(): MallCarFragment

    @ContributesAndroidInjector
    abstract fun getKnapsackFragment(): KnapsackFragment

    @ContributesAndroidInjector
    abstract fun getKnapsackCarFragment(): KnapsackCarFragment

    @ContributesAndroidInjector
    abstract fun getPropsMallFragment(): PropsMallFragment

    @ContributesAndroidInjector
    abstract fun getMallPictureFrameFragment(): MallPictureFrameFragment

    @ContributesAndroidInjector
    abstract fun getKnapsackGiftFragment(): KnapsackGiftFragment

    @ContributesAndroidInjector
    abstract fun getKnapsackPictureFrameFragment(): KnapsackPictureFrameFragment
}
