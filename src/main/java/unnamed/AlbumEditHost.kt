/*
 * Marks an abstract module extending PayDialogProvider that contributes an injector for
 * AlbumEditFragment.
 */
package unnamed

import com.jalberex.video.chat.business.album.edit.AlbumEditFragment

@InjectorModule
abstract class AlbumEditHost: PayDialogProvider() {

    @ContributesInjector
    abstract fun albumEditFragment(): AlbumEditFragment

}
