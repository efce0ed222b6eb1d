/* Stand-in for the host library type com.adventnet.beans.chassis.ChassisPlaceHolder: only the members this project calls. */
package com.adventnet.beans.chassis;

/** A slot of a chassis view that holds cards. */
public interface ChassisPlaceHolder {
}
