// Stand-in for Google Play services' com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps):
// the image a marker is drawn with.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

class BitmapDescriptor internal constructor(val bitmap: Bitmap)
