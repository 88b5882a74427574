package unnamed

// CommonApiService's annotations and request body under the names it uses; Retrofit reads the real ones.
typealias Get = retrofit2.http.GET
typealias Post = retrofit2.http.POST
typealias Query = retrofit2.http.Query
typealias BodyParam = retrofit2.http.Body
typealias MultipartClient = retrofit2.http.Multipart
typealias FormPart = retrofit2.http.Part
typealias JsonRequestBody = com.google.gson.JsonObject
