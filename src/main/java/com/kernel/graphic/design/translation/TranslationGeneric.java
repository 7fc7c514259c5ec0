/*
 * Translates the texts of the interface. The keys are already the French texts, so a key is its
 * own translation.
 */
package com.kernel.graphic.design.translation;

public final class TranslationGeneric {
  private static final TranslationGeneric INSTANCE = new TranslationGeneric();

  private TranslationGeneric() {
  }

  public static TranslationGeneric getInstance() {
    return INSTANCE;
  }

  /**
   * @param key
   *          le texte français.
   * @return le texte traduit.
   */
  public String translation(final String key) {
    return key;
  }
}
