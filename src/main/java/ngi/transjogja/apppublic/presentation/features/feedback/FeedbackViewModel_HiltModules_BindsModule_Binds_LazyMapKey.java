/*
 * Keeps FeedbackViewModel's class name as the lazy map key for the BindsModule binding.
 */
package ngi.transjogja.apppublic.presentation.features.feedback;

public final class FeedbackViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FeedbackViewModel keepFieldType;

  public static String lazyClassKeyName = "ngi.transjogja.apppublic.presentation.features.feedback.FeedbackViewModel";
}
