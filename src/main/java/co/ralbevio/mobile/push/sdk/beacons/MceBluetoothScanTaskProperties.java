/*
 * Carries the chain's task id that each Bluetooth scan job compares with the stored current id;
 * the no-argument constructor leaves it null.
 */
package co.ralbevio.mobile.push.sdk.beacons;

import co.ralbevio.mobile.push.sdk.util.property.Property;

public class MceBluetoothScanTaskProperties {

	@Property
	private String taskId;

	public MceBluetoothScanTaskProperties(){}
	public MceBluetoothScanTaskProperties(String taskId){
		this.taskId = taskId;
	}

	public String getTaskId() {
		return taskId;
	}
}
