/*
 * Maps true to SwitchState.On and false to SwitchState.Off.
 */
package unnamed

fun Boolean.toSwitchState(): SwitchState = if(this) SwitchState.On else SwitchState.Off
