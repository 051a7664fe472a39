/*
 * Replaces a chat entity's msg with the converter's parse of that entity's body, passing the
 * account-type flags through unchanged.
 */
package unnamed;

import com.jalberex.video.chat.business.message.vo.ChatEntity;

public final class ChatMessageUpdater {

    public static void updateMessage(ChatEntity entity, MessageConverter converter, int hasAccountTypes) {
        entity.setMsg(converter.parseContent(hasAccountTypes, entity.getBody()));
    }
}
