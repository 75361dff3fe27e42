// Stand-in for Why Not! Image Carousel's org.imaginativeworld.whynotimagecarousel.model.CarouselItem
// (org.imaginativeworld.whynotimagecarousel:whynotimagecarousel), which no registry here serves.
package org.imaginativeworld.whynotimagecarousel.model

data class CarouselItem(val imageUrl: String? = null)
