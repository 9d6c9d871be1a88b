/*
 * TypeTag holding one YyghYyxx appointment object alongside its class matching.
 */
package com.app.ui.tag;

import com.app.net.res.hospital.registered.YyghYyxx;

public class AppointmentTag extends TypeTag {
	
	public YyghYyxx appointment;
}
