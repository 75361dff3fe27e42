// Stand-in for Why Not! Image Carousel's org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
// (org.imaginativeworld.whynotimagecarousel:whynotimagecarousel), which no registry here serves.
package org.imaginativeworld.whynotimagecarousel.listener

import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

interface CarouselListener {
    fun onClick(position: Int, carouselItem: CarouselItem)
}
