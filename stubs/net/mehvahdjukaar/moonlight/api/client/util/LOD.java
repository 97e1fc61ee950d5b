package net.mehvahdjukaar.moonlight.api.client.util;

/** Stand-in for a library mod's level of detail. */
public class LOD {
}
