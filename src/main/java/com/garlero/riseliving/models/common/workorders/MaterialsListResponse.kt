package com.garlero.riseliving.models.common.workorders

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The materials that can be used on work orders of a property. */
class MaterialsListResponse {
    @SerializedName("data")
    @Expose
    var materialList: List<Material>? = null

    class Material {
        @SerializedName("id")
        @Expose
        var id: String? = null

        @SerializedName("name")
        @Expose
        var name: String? = null

        @SerializedName("price")
        @Expose
        var price: Float? = null
    }
}
