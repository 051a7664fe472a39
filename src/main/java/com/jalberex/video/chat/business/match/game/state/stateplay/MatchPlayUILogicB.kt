package com.jalberex.video.chat.business.match.game.state.stateplay

import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import com.jalberex.video.chat.databinding.FragmentMatchGameBinding

/**
 * The match page's views while a match plays: the partner's stream (its layout, and the view it is played into),
 * the fake partner's player, the mute sign and the camera's preview.
 */
class MatchPlayUILogicB(private val binding: FragmentMatchGameBinding) {

    /** The view the partner's stream is played into. */
    class StreamLayout(val playerView: FrameLayout)

    private val remoteStreamLayout = StreamLayout(binding.remotePlayerView)

    fun getRemoteStreamLayout(): StreamLayout = remoteStreamLayout

    fun setStreamLayoutVisibility(visibility: Int) {
        binding.remoteStreamLayout.visibility = visibility
    }

    fun setFakePlayerVisibility(visibility: Int) {
        binding.fakePlayerContainer.visibility = visibility
    }

    fun setMuteVisible(visible: Boolean) {
        binding.ivMute.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun getCameraPreviewView(): TextureView = binding.cameraPreview

    fun getFakePlayerContainer(): FrameLayout = binding.fakePlayerContainer
}
