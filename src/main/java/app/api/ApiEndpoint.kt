package app.api

/**
 * Every base url ends with a slash; keep that form for new entries.
 */
enum class ApiEndpoint(val url: String) {

    V2_0(url = "https://service.example/api/v2.0/"),

    V1_5(url = "https://service.example/api/v1.5/"),

    V1_2(url = "https://service.example/api/v1.2/"),

    CDN(url = "https://files.example/")

}
