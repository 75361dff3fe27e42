/*
 * Holds the NewsViewModel class name as a string key, and its typed null field refers to that
 * class.
 */
package ngi.transjogja.apppublic.presentation.features.news;

public final class NewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NewsViewModel keepFieldType = null;

  public static String lazyClassKeyName = "ngi.transjogja.apppublic.presentation.features.news.NewsViewModel";
}
