package app.api

/**
 * Every base url ends with a slash; keep that form for new entries. The url is read through
 * withApiOrigin, so the "api.origin" setting points all of them at another origin.
 */
enum class ApiEndpoint(url: String) {

    V2_0(url = "https://service.example/api/v2.0/"),

    V1_5(url = "https://service.example/api/v1.5/"),

    V1_2(url = "https://service.example/api/v1.2/"),

    CDN(url = "https://files.example/");

    private val written = url

    val url: String get() = withApiOrigin(written)

}
