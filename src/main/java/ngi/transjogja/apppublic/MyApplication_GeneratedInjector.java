package ngi.transjogja.apppublic;

/**
 * SingletonC implements this; Hilt_MyApplication casts its component to it to fill MyApplication's
 * injected fields.
 */
public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
