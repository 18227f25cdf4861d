/*
 * One onboarding page: its title, description and the step choosing its layout.
 */
package com.prinevio.azkarga.presentation.screen.onboarding

class OnboardingItem(
    val title: String,
    val description: String,
    val onBoardingType: OnboardingType
)
