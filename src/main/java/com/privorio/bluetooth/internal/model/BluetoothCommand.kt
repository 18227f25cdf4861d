/*
 * Tracks one outgoing Bluetooth command and decides when and how its reply is reported. The caller
 * fills response and sets written and read, and each true assignment re-runs checkResponse, which
 * branches by command kind. Once written, commands with the BAPI prefix and hex commands arm a
 * 30-second never-read timer. Other commands, once both written and read, wait a short settle
 * delay and then classify the reply text. Callbacks run in coroutines on Dispatchers.Default, and
 * readTimeoutTimer keeps at most one timer pending.
 */
package com.privorio.bluetooth.internal.model

import com.privorio.bluetooth.external.model.PrivorioBTDevice
import com.privorio.wallboxutils.extensions.isValidJson
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.failure
import com.privorio.wallboxutils.model.success
import java.util.Timer
import kotlin.concurrent.timerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class BluetoothCommand(
    val device: PrivorioBTDevice,
    val command: String,
    val isHexCommand: Boolean,
    val onReadSuccess: (result: PrivorioResult<BluetoothError, String>) -> Unit,
    val onNeverRead: () -> Unit
) {

    private var readTimeoutTimer: Timer? = null

    /**
     * Settle delay for plain commands: 800 ms for "A" and 100 ms for other non-BAPI commands. BAPI
     * commands get 0 but never reach the delayed path.
     */
    private val readTimeoutInMillis: Long = if (command == "A") {
        DEFAULT_READ_TIMEOUT_IN_MILLIS_FOR_A
    } else if (!isABapi()) {
        DEFAULT_READ_TIMEOUT_IN_MILLIS
    } else {
        0
    }

    /**
     * BAPI and hex replies are checked as soon as read becomes true, so the text must already be
     * complete. Plain replies are read after the delay.
     */
    var response: String = ""

    var written: Boolean = false
        set(value) {
            field = value
            if (field) checkResponse()
        }

    var read: Boolean = false
        set(value) {
            field = value
            if (field) checkResponse()
        }

    private fun checkResponse() {
        // Written but unread: only BAPI and hex commands arm the never-read timer.
        if (written && !read) {
            if (isABapi() || isHexCommand) {
                waitForBapiOrHexCommandRead()
            }
        } else if (written && read) {
            if(isABapi()) {
                // A reply that is not valid JSON reports nothing; a later read = true assignment
                // checks again.
                if(isValidJson(response)) {
                    onReadSuccess(success(response))
                }
            } else if(isHexCommand) {
                onReadSuccess(success(response))
            } else {
                waitForBluetoothCommandRead()
            }
        }
    }

    private fun isABapi(): Boolean {
        return command.startsWith(BAPI_COMMAND_PREFIX)
    }

    // Reports the command as never read if no response arrives in time
    private fun waitForBapiOrHexCommandRead() {
        if (readTimeoutTimer == null) {
            readTimeoutTimer = Timer()
            readTimeoutTimer?.schedule(timerTask {
                GlobalScope.launch(Dispatchers.Default) {
                    // read is checked when the coroutine runs, so a reply within 30 s suppresses
                    // onNeverRead.
                    if (!read) {
                        onNeverRead()
                    }
                }
                // Clearing the field lets a later assignment arm a new timer.
                readTimeoutTimer?.cancel()
                readTimeoutTimer = null
            }, DEFAULT_NEVER_READ_TIMEOUT_IN_MILLIS)
        }
    }

    // Waits for the response to settle, then classifies it as success or failure
    private fun waitForBluetoothCommandRead() {
        if (readTimeoutTimer == null) {
            readTimeoutTimer = Timer()
            readTimeoutTimer?.schedule(timerTask {
                GlobalScope.launch(Dispatchers.Default) {
                    val currentResponse = response.toLowerCase()
                    // Matching ignores case, and success is tested first: "R0 ok" and "Update
                    // SUCCESS" succeed, while "Unknown command" fails.
                    if (currentResponse.startsWith(COMMAND_RESPONSE_SUCCESS_PREFIX) or currentResponse.contains(COMMAND_RESPONSE_SUCCESS)) {
                        onReadSuccess(success(response))
                    } else if (currentResponse.contains(COMMAND_RESPONSE_FAILED) or currentResponse.contains(
                            COMMAND_RESPONSE_INVALID_ARGUMENT
                        )
                        or currentResponse.contains(COMMAND_RESPONSE_UNKNOWN_COMMAND)
                    ) {
                        onReadSuccess(failure(BluetoothError.Unknown))
                    } else {
                        // A reply matching neither set, even an empty one, still counts as
                        // success.
                        onReadSuccess(success(response))
                    }
                }
                readTimeoutTimer?.cancel()
                readTimeoutTimer = null
            }, readTimeoutInMillis)
        }
    }

    override fun toString(): String {
        return "${device.name} - ${command.trim()} - ${response.trim()}"
    }

    companion object {
        private const val COMMAND_RESPONSE_SUCCESS_PREFIX = "r0"
        private const val COMMAND_RESPONSE_SUCCESS = "success"
        private const val COMMAND_RESPONSE_FAILED = "command failed"
        private const val COMMAND_RESPONSE_INVALID_ARGUMENT = "invalid argument"
        private const val COMMAND_RESPONSE_UNKNOWN_COMMAND = "unknown command"
        private const val DEFAULT_READ_TIMEOUT_IN_MILLIS = 100L
        private const val DEFAULT_READ_TIMEOUT_IN_MILLIS_FOR_A = 800L
        private const val DEFAULT_NEVER_READ_TIMEOUT_IN_MILLIS = 30000L
        private const val BAPI_COMMAND_PREFIX = "EaE"
    }
}
