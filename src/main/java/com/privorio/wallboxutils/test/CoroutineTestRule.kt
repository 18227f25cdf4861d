/*
 * Gives tests a JUnit rule that also acts as a coroutine scope. It swaps Dispatchers.Main for a
 * test dispatcher before each test and restores it afterwards. Subclasses must supply the
 * scheduler.
 */
package com.privorio.wallboxutils.test

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.TestCoroutineDispatcher
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.coroutines.test.TestCoroutineScope
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.rules.TestWatcher
import org.junit.runner.Description

@Suppress("EXPERIMENTAL_API_USAGE")
abstract class CoroutineTestRule(val testDispatcher: TestCoroutineDispatcher = TestCoroutineDispatcher()) :
    TestWatcher(), TestCoroutineScope by TestCoroutineScope(testDispatcher) {
    abstract fun getTestScheduler(): TestCoroutineScheduler

    override fun finished(description: Description) {
        super.finished(description)
        cleanupTestCoroutines()
        Dispatchers.resetMain()
    }

    override fun starting(description: Description) {
        super.starting(description)
        // Main must be replaced before the test body runs, or code under test would use the real
        // main dispatcher.
        Dispatchers.setMain(testDispatcher)
    }
}
