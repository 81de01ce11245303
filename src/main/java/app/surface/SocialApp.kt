package app.surface

/** The social apps whose short-video feeds are counted; the names are the JSON keys of rules and days. */
enum class SocialApp { INSTAGRAM, YOUTUBE, TIKTOK, FACEBOOK, SNAPCHAT }
