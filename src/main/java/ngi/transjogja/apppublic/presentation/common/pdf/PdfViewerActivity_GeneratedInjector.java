/*
 * Declares the method through which Dagger injects dependencies into a PdfViewerActivity.
 */
package ngi.transjogja.apppublic.presentation.common.pdf;

public interface PdfViewerActivity_GeneratedInjector {
  void injectPdfViewerActivity(PdfViewerActivity pdfViewerActivity);
}
