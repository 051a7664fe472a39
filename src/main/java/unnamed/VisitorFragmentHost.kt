/*
 * Marks an abstract module extending PayDialogProvider that contributes an injector for
 * VisitorFragment.
 */
package unnamed

import com.jalberex.video.chat.business.mine.visitor.VisitorFragment

@InjectorModule
abstract class VisitorFragmentHost: PayDialogProvider() {

    @ContributesInjector
    abstract fun visitorFragment(): VisitorFragment

}
