/*
 * Round-trips AutoSchedule objects through getProperties. A backup schedule's login name and
 * password must come back when setProperties is called on a new instance, and a write-flash
 * schedule's module must appear under the key module in the map.
 */
package com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb;

import static org.junit.Assert.assertEquals;

import java.util.Properties;

import org.junit.Test;

/**
 * A schedule stored through its property map and restored into a new AutoSchedule.
 */
public class AutoScheduleTest {

  @Test
  public void backupLoginSurvivesThePropertyMap() {
    AutoSchedule backup = new AutoSchedule();
    backup.setNeName("127.0.0.14");
    backup.setModule(AutoSchedule.AUTO_BACKUP_CONFIGURATION);
    backup.setAutoBackupNeName("ftpuser");
    backup.setPassword("ftppass");
    AutoSchedule restored = new AutoSchedule();
    restored.setProperties(backup.getProperties());
    assertEquals("ftpuser", restored.getAutoBackupNeName());
    assertEquals("ftppass", restored.getPassword());

    AutoSchedule writeFlash = new AutoSchedule();
    writeFlash.setNeName("127.0.0.14");
    writeFlash.setModule(AutoSchedule.AUTO_WRITEFLASH);
    // The write-flash case reads the raw map rather than a restored object, so it pins the key
    // name module as well as the value.
    Properties p = writeFlash.getProperties();
    assertEquals(AutoSchedule.AUTO_WRITEFLASH, p.getProperty("module"));
  }
}
