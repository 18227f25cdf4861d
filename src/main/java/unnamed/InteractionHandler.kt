package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource

/**
 * Handle suspends, so it can only be called from a coroutine or another suspend function.
 */
interface InteractionHandler : InteractionSource {
    /**
     * Determines if this handler can process the given interaction.
     *
     * @param interaction The interaction to check
     * @return true if this handler can handle the interaction
     */
    fun canHandle(interaction: Interaction): Boolean

    /**
     * Handles the interaction.
     *
     * @param interaction The interaction to handle
     */
    suspend fun handle(interaction: Interaction)
}
