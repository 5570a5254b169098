@test_flow
Feature: GDM sales history consolidate
  Scenario: The sales of a product add up
    Given path "/gdm/product" has rows:
      | product | name |
      | p1      | Bolt |
    And path "/gdm/sales" has rows:
      | id | product | qty |
      | 1  | p1      | 5   |
      | 2  | p1      | 7   |
    And path "/gdm/salestotal" has rows:
      | product |
    When curation "flow/gdmSales.xml" runs with "flow/gdmSalesConsolidate.drl"
    Then path "/gdm/salestotal" has rows:
      | product | qty |
      | p1      | 12  |
