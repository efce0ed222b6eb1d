/* Stand-in for the host library type com.adventnet.beans.chassis.ChassisCard: only the members this project calls. */
package com.adventnet.beans.chassis;

/** Marks a card bean shown in a chassis view. */
public interface ChassisCard {
}
