package com.jalberex.video.chat.business.mine

import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter of the Mine page show strip (FragmentMineBinding.rvShow). The first commit names only
 * the type; the Mine screen that fills it supplies the rows.
 */
abstract class ShowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()
