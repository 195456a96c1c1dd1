package events

/** Posted on the event bus after a purchase or restore. */
class PremiumChangedEvent

/** Posted on the event bus after the units are saved. */
class UnitsChangedEvent
