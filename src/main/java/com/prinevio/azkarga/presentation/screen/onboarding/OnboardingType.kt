package com.prinevio.azkarga.presentation.screen.onboarding

/**
 * Each value selects a page layout and image in OnboardingPagerAdapter.
 */
enum class OnboardingType {
    STEP1, STEP2, STEP3, STEP4, STEP5
}
