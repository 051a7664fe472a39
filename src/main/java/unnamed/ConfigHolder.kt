/*
 * Collects seven optional view callbacks in a ListenerConfig that configure fills through a
 * lambda. Each configure call creates a fresh ListenerConfig, runs the builder on it and stores it
 * in builder, replacing every callback set before. Reading builder before the first configure
 * throws UninitializedPropertyAccessException. The getters hand back whatever was stored, or null
 * for callbacks never set.
 */
package unnamed

import android.view.MotionEvent
import android.view.View

class ConfigHolder {
    /**
     * Being inner, each ListenerConfig keeps a reference to the ConfigHolder that made it; all
     * callbacks start as null.
     */
    inner class ListenerConfig {
        private var checkedChangeAction: ((Boolean,String, View) -> Unit)? = null
        private var dismissAction: (() -> Unit)? = null
        private var hoverAction:((View,MotionEvent) -> Unit)?=null
        private var longClickAction:((View)-> Unit)?=null
        private var cancelAction:((View)-> Unit)?=null
        private var clickAction:((View)->Unit)?=null
        private var touchAction:((View,MotionEvent)->Unit)?=null

        fun setCheckedChangeAction(action: (Boolean,String, View) -> Unit){
            checkedChangeAction = action
        }

        fun setDismissAction(action: () -> Unit){
            dismissAction = action
        }

        fun setHoverAction(action: (View,MotionEvent) -> Unit){
            hoverAction=action
        }

        fun setLongClickAction(action: (View)->Unit){
            longClickAction=action
        }
        fun setCancelAction(action: (View)->Unit){
            cancelAction=action
        }

        fun setClickAction(action: (View)->Unit){
            clickAction=action
        }
        fun setTouchAction(action: (View,MotionEvent)->Unit){
            touchAction=action
        }
        /**
         * Getters return null for any action not set, so callers must check before invoking.
         */
        fun getCheckedChangeAction() : ((Boolean,String, View) -> Unit)? = checkedChangeAction
        fun getDismissAction() : (() -> Unit)? = dismissAction
        fun getHoverAction(): ((View,MotionEvent) -> Unit)? =hoverAction
        fun getLongClickAction(): ((View)->Unit)?=longClickAction
        fun getCancelAction(): ((View)->Unit)?=cancelAction
        fun getClickAction(): ((View)->Unit)?=clickAction
        fun getTouchAction(): ((View,MotionEvent)->Unit)?=touchAction

        /**
         * These variants accept null, which clears a callback that the non-null setters cannot
         * remove.
         */
        fun setCheckedChangeActionOrNull(action: ((Boolean, String, View) -> Unit)?){
            checkedChangeAction = action
        }

        fun setDismissActionOrNull(action: (() -> Unit)?){
            dismissAction = action
        }
        fun setHoverActionOrNull(action: ((View, MotionEvent)->Unit)?) {
            hoverAction=action
        }
        fun setLongClickActionOrNull(action: ((View)->Unit)?) {
            longClickAction=action
        }
        fun setCancelActionOrNull(action: ((View)->Unit)?) {
            cancelAction=action
        }
        fun setClickActionOrNull(action: ((View)->Unit)?) {
            clickAction=action
        }
        fun setTouchActionOrNull(action: ((View,MotionEvent)->Unit)?) {
            touchAction=action
        }
    }

    /**
     * The crossinline modifier lets the builder body be inlined at the call site while forbidding
     * a non-local return from it.
     */
    inline fun configure(crossinline builder: ListenerConfig.() -> Unit) {
        this.builder = ListenerConfig().apply { builder() }
    }

    lateinit var builder: ListenerConfig
}
