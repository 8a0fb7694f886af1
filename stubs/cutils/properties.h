/* Stand-in for the device: its init starts the shipclean service, which leaves /data/cleanfinished when done. */
#include <stdlib.h>

static int property_set(const char *key, const char *value)
{
	return system("(mkdir -p /data && touch /data/cleanfinished) &");
}
