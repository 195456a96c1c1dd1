package views

/** What a view can be tagged with as its owner (see setViewTag). */
interface ViewOwner
