/*
 * Holds one shared logger and starts it at most once, when BuildUtils.isDebugBuild() is true or
 * force is set; isInit records that init has run.
 */
package com.privorio.wallboxutils.logger

import com.privorio.wallboxutils.commons.BuildUtils

object PrivorioLogInstance{

    val logger: LoggerWrapper = TimberLogger()

    var isInit = false
            private set

    fun start(force: Boolean = false) {
        // force enables logging outside debug builds
        if(!isInit && (BuildUtils.isDebugBuild() || force)) {
            logger.init()
            isInit = true
        }
    }


}
