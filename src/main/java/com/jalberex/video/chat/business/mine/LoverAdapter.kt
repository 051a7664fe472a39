package com.jalberex.video.chat.business.mine

import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter the Mine page binding holds as loverAdapter. The first commit names only the type; the
 * Mine screen that fills it supplies the rows.
 */
abstract class LoverAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()
