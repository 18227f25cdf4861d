package com.prinevio.azkarga.data.repository;

/**
 * Stand-in for the reCAPTCHA client (a sign-in service, not rebuilt here). Repositories receive
 * it from their factories and hand it to the base class; the token itself is read from the
 * application.
 */
public class RecaptchaManager {
}
