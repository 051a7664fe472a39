package unnamed

import com.quavalin.gotoprotocol.LibJumpConfig

/**
 * Opens the page an old-style goto protocol names: "type*#*jump", whose jump part is the link.
 */
object CallLauncher {
    fun launch(protocol: String) {
        LibJumpConfig.get().jump(protocol.substringAfter("*#*"), "jump_type_" + protocol.substringBefore("*#*"))
    }
}
