package unnamed

/**
 * What ChatbotRepository offers to the tasks and view models.
 */
interface ChatbotDataSource
