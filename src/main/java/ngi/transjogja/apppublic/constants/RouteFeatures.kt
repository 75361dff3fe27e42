/*
 * Three-letter codes identifying the lifestyle and eligibility-check route features.
 */
package ngi.transjogja.apppublic.constants

object RouteFeatures {
    // Lifestyle
    const val LIFESTYLE = "LFS"

    // Eligibility
    const val ELIGIBILITY_CHECK = "LAK"
}
