package com.evderel.ems.ipdslam.clientserver.common.util;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * Wrapper for the {@link org.apache.log4j.Logger} class. The log4j configuration is
 * loaded from "conf/log4j.conf" when this class is first used.
 *
 * @see org.apache.log4j.Logger
 */
public class AskeyLogger {
     static {
          // The path is relative to the working directory, so log4j only finds this file when the
          // process starts from the folder that holds conf.
          PropertyConfigurator.configure("conf/log4j.conf");
     }
     /**
      * Only static methods are offered; no instances.
      */
     private AskeyLogger()   {}

     /**
      * Create an instance of the {@link org.apache.log4j.Logger} class with the name identifier provided by mechanism
      *
      * @param mechanism the logger name
      *
      * @return an {@link org.apache.log4j.Logger}object
      *
      * @see org.apache.log4j.Logger#getLogger(String)
      */
     public static Logger getLogger(final String mechanism) {
         return Logger.getLogger(mechanism);
     }

     /**
      * Settings on the root logger apply to every logger that does not override them.
      */
     public static Logger getRootLogger()  {
          return Logger.getRootLogger();
     }

     /**
      * Create an instance of the {@link org.apache.log4j.Logger} class named after the given class
      *
      * @param clazz the class whose name is used as the logger name
      * @return an {@link org.apache.log4j.Logger}object
      * @see org.apache.log4j.Logger#getLogger(Class)
      */
     public static Logger getLogger(final Class clazz) {
          return Logger.getLogger(clazz);
     }

     /**
      * Writes one message per level through a named, a class-based and the root logger to check
      * the configuration.
      */
     public static void main(String args[])    {
          Logger	logger = AskeyLogger.getLogger("com.evderel.ems.ipdslam.sample.test");
          logger.debug("log");
          logger.info("info");
          logger.error("error");
          logger.warn("Warning");
          logger.fatal("Fatal");

	     logger = AskeyLogger.getLogger(AskeyLogger.class);
          logger.debug("log");
          logger.info("info");
          logger.error("error");
          logger.warn("Warning");
          logger.fatal("Fatal");

          logger = AskeyLogger.getRootLogger();
          logger.debug("log");
          logger.info("info");
          logger.error("error");
          logger.warn("Warning");
          logger.fatal("Fatal");
     }

}
